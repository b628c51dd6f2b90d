TRUNCATE TABLE plat_drug_base_info;
TRUNCATE TABLE plat_drug_base_ext;
TRUNCATE TABLE plat_drug_ingredient;
TRUNCATE TABLE plat_drug_chemical_composition;
TRUNCATE TABLE plat_drug_atc;
TRUNCATE TABLE plat_drug_specification;
TRUNCATE TABLE plat_drug_specification_analysis;
TRUNCATE TABLE plat_dict_detail;
TRUNCATE TABLE plat_third_code_relation;
TRUNCATE TABLE plat_tcm_diagnosis;
TRUNCATE TABLE plat_tcm_symptom;
TRUNCATE TABLE plat_tcm_category;
TRUNCATE TABLE plat_tcm_small_category;
TRUNCATE TABLE plat_tcm_basic_sku;
TRUNCATE TABLE plat_use_drug_frequency;
TRUNCATE TABLE plat_use_drug_route;
INSERT INTO plat_drug_base_info (sku_id, spu_sid, drug_standard_code, drug_name, approval_no, drug_dosage_form, base_dose, dose_unit, min_unit, package_num, package_unit, total_packaging_dose, manufacturer, specification, product_type, is_deleted) VALUES
('1001', 501, 'S11', '阿莫西林胶囊', 'H001', '胶囊', '0.25', 'g', '粒', '24', '盒', '6', '甲药厂', '0.25g*24', '1', 'no'),
('1002', 501, 'S28,S35', '阿莫西林胶囊', 'H002', '胶囊', '0.5', 'g', '粒', '12', '盒', '6', '乙药厂', '0.5g*12', '2', 'no'),
('1003', 502, 'S40', '布洛芬片', 'H003', '片剂', '0.2', 'g', '片', '20', '盒', '4', '丙药厂', '0.2g*20', '1', 'yes');
INSERT INTO plat_drug_base_ext (id, generic_name, small_dose, small_dose_unit, total_dose, total_dose_unit, total_packaging_dose, min_unit, dose_unit, package_unit) VALUES
(501, '阿莫西林', '0.25', 'g', '24', '粒', NULL, '粒', 'g', '盒');
INSERT INTO plat_drug_ingredient (drug_standard_code, drug_name, ingredient_code) VALUES ('S11', '阿莫西林胶囊', 'C001;C002');
INSERT INTO plat_drug_chemical_composition (code, cn_name, atc_code, update_time) VALUES
('C001', '阿莫西林', 'J01CA04', '2024-01-01 10:00:00'), ('C002', '克拉维酸', 'J01CR02;J01CA04', '2024-01-02 10:00:00');
INSERT INTO plat_drug_atc (id, atc_grade, parent_node, atc_code, classify_name) VALUES
(1, 1, NULL, 'J', '全身用抗感染药'), (2, 2, 'J', 'J01', '全身用抗菌药'), (3, 3, 'J01', 'J01C', '青霉素类'),
(4, 4, 'J01C', 'J01CA', '广谱青霉素类'), (5, 5, 'J01CA', 'J01CA04', '阿莫西林'), (6, 5, 'J01CR', 'J01CR02', '阿莫西林和酶抑制剂');
INSERT INTO plat_drug_specification (id, sku_id, generic_name, indication, contraindication, `usage`, delete_status) VALUES
(1, 1001, '阿莫西林', '中耳炎，咽炎', '青霉素过敏', '口服', 0);
INSERT INTO plat_dict_detail (dict_id, value, lable, delete_status, update_time) VALUES
(1, 'A01', '青霉素过敏', 0, '2024-03-01'), (1, 'A02', '头孢过敏', 1, '2024-03-01'), (2, 'H01', '孕妇', 0, '2024-03-01'),
(2, 'H02', '儿童', 0, '2024-03-05'), (3, '1', '大容量注射液', 0, '2024-03-01'), (4, 'mg', '毫克', 0, '2024-03-01');
INSERT INTO plat_third_code_relation (plat_code, third_code, third_name, channel_id, code_type, business_channel_id, is_deleted) VALUES
('R01', 'po', '口服', 'CH1', '1', 'B1', 'no'), ('F01', 'bid', '每日两次', 'CH1', '2', 'B1', 'no');
INSERT INTO plat_use_drug_route (code, name, is_blood, is_deleted) VALUES ('R01', '口服', '0', 'no'), ('R02', '静脉滴注', '1', 'no');
INSERT INTO plat_use_drug_frequency (code, name, coefficient, is_deleted) VALUES ('F01', '每日两次', NULL, 'no'), ('F01', '每日两次', '2', 'no');
INSERT INTO plat_tcm_category (category_code, category_name, is_deleted) VALUES ('TC1', '解表药', 'no');
INSERT INTO plat_tcm_small_category (small_category_code, small_category_name, virulence_code, is_narcosis, is_deleted) VALUES ('TS1', '发散风寒药', 'V1', 0, 'no');
INSERT INTO plat_tcm_basic_sku (small_category_code, category_code, sku_id, drug_name, is_deleted) VALUES ('TS1', 'TC1', 'T1', '麻黄', 'no');
